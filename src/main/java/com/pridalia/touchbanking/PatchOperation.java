package com.pridalia.touchbanking;

/**
 * One JSON Patch operation (op, path, value), sent in a list as the body of TransferService.updateInstance.
 */
public class PatchOperation {
    private final String op;
    private final String path;
    private final Object value;

    public PatchOperation(String op, String path, Object value) {
        this.op = op;
        this.path = path;
        this.value = value;
    }

    public String getOp() {
        return op;
    }

    public String getPath() {
        return path;
    }

    public Object getValue() {
        return value;
    }
}
