/*
 * Declares a final class with no fields or methods, only the implicit default constructor.
 */
package app.config;

public final class EmptyWorkerHolder {}
