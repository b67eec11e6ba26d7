package com.google.android.gms.dynamic;

/**
 * Stand-in for the ads SDK's object wrapper handed to its service.
 */
public class ObjectWrapper<T> {

    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
