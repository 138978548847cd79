/*
 * An empty Serializable class with no fields; only its no-argument constructor exists.
 */
package com.valtefen.vkthpl.Payment;

import java.io.Serializable;

public class PatientDiscount implements Serializable {

    public PatientDiscount() {

    }
}
