/*
 * Empty abstract base class with no fields, methods or behavior of its own.
 */
package app.device.info2;

public abstract class BaseModule {
}
