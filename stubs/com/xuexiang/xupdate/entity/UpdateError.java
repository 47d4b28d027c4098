package com.xuexiang.xupdate.entity;

/**
 * Stand-in for XUpdate's update error (library not served): a failed update check.
 */
public class UpdateError extends Throwable {
    public UpdateError(String message) {
        super(message);
    }
}
