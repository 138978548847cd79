// Stand-in for the online payment gateway (a billing service) that Payment.PayUBazActivity hands the net amount of
// a booking to; no real gateway can be had here. It always answers unpaid. Only test code may make it answer paid:
// nothing outside src/test sets answerPaid.
package paymentgateway;

import java.util.concurrent.atomic.AtomicLong;

public final class PaymentGateway {

    /** The gateway's answer for one payment request. */
    public static final class Result {
        private final boolean paid;
        private final String transactionNo;
        private final String amount;
        private final String message;

        Result(boolean paid, String transactionNo, String amount, String message) {
            this.paid = paid;
            this.transactionNo = transactionNo;
            this.amount = amount;
            this.message = message;
        }

        public boolean isPaid() {
            return paid;
        }

        /** The gateway's reference for this attempt, paid or not. */
        public String getTransactionNo() {
            return transactionNo;
        }

        public String getAmount() {
            return amount;
        }

        public String getMessage() {
            return message;
        }
    }

    private static final AtomicLong lastTransactionNo = new AtomicLong(9100000);
    static volatile boolean answerPaid;

    private PaymentGateway() {
    }

    /** Asks the gateway to collect amount (whole rupees) for orderNo from the payer's mobile number. */
    public static Result pay(String orderNo, String amount, String payerMobile) {
        String transactionNo = String.valueOf(lastTransactionNo.incrementAndGet());
        if (orderNo == null || orderNo.isEmpty() || amount == null || !amount.matches("\\d+")) {
            return new Result(false, transactionNo, amount, "Payment refused: invalid order or amount");
        }
        if (answerPaid) {
            return new Result(true, transactionNo, amount, "Payment of Rs." + amount + " received for order " + orderNo);
        }
        return new Result(false, transactionNo, amount, "Payment not completed for order " + orderNo);
    }
}
