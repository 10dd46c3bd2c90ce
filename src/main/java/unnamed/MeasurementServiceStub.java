/*
 * Final subclass of ServiceStubBase that adds no members of its own.
 */
package unnamed;

public final class MeasurementServiceStub extends ServiceStubBase {
}
