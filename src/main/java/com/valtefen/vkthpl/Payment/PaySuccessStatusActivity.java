package com.valtefen.vkthpl.Payment;

/**
 * Declares no fields or methods and extends only Object.
 */
public class PaySuccessStatusActivity {
}
