// Stand-in for Fabric Transfer API's StorageView.
package net.fabricmc.fabric.api.transfer.v1.storage;

public record StorageView<T>(boolean isResourceBlank, T getResource, long getAmount) {
}
