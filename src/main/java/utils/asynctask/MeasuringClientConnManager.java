/*
 * Declares an empty package-private class with no fields or methods.
 */
package utils.asynctask;

class MeasuringClientConnManager {
}
