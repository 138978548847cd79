package paymentgateway;

/** Test code only: makes the payment-gateway stand-in answer paid (true) or unpaid again (false). */
public final class TestPayments {

    private TestPayments() {
    }

    public static void answerPaid(boolean paid) {
        PaymentGateway.answerPaid = paid;
    }
}
