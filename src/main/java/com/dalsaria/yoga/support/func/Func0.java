/*
 * Supplier-style functional interface: takes nothing and returns an R.
 */
package com.dalsaria.yoga.support.func;

/**
 * A body with no argument that returns a value.
 */
public interface Func0<R> {
    R call();
}
