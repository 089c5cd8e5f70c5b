// Stand-in for Fabric Transfer API's Transaction: changes apply at once.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public final class Transaction implements AutoCloseable {
    public static Transaction openOuter() { return new Transaction(); }

    public void commit() {
    }

    @Override
    public void close() {
    }
}
