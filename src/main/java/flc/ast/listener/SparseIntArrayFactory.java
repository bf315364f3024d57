/*
 * Kotlin no-argument function object that returns a new, empty SparseIntArray on every invoke.
 * INSTANCE is a single shared instance for code that expects a Function0 supplier.
 */
package flc.ast.listener;

import android.util.SparseIntArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SparseIntArrayFactory extends Lambda implements Function0 {
    public static final SparseIntArrayFactory INSTANCE = new SparseIntArrayFactory();

    public SparseIntArrayFactory() {
        // The 0 passed to Lambda matches invoke taking no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return new SparseIntArray();
    }
}
