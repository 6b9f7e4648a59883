/*
 * Wraps a call's state for LiveData: LOADING carries no data, ERROR carries the Throwable, and
 * SUCCESS carries the result.
 */
package com.telvebex.android.viewModel;

/**
 * The state of a call for the screens: loading, failed, or done with its data.
 */
public class Resource {

    public enum Status {LOADING, ERROR, SUCCESS}

    public final Status status;
    /**
     * Typed as Object so it can hold either the result or the Throwable; readers must check status
     * before casting.
     */
    public final Object data;

    private Resource(Status status, Object data) {
        this.status = status;
        this.data = data;
    }

    /**
     * The factories are package-private, so only classes in this package build Resource values.
     */
    static Resource loading() {
        return new Resource(Status.LOADING, null);
    }

    static Resource error(Throwable error) {
        return new Resource(Status.ERROR, error);
    }

    static Resource success(Object data) {
        return new Resource(Status.SUCCESS, data);
    }
}
