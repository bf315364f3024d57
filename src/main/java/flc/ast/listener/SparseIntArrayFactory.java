package flc.ast.listener;

import android.util.SparseIntArray;

import function.NoArgFunction;
import lambda.LambdaBase;

/**
 * Stateless factory that makes a new SparseIntArray on each invoke; the shared INSTANCE can be
 * reused because it keeps no state.
 */
public final class SparseIntArrayFactory extends LambdaBase implements NoArgFunction {
    public static final SparseIntArrayFactory INSTANCE = new SparseIntArrayFactory();

    public SparseIntArrayFactory() {
        // The 0 passed to LambdaBase matches invoke taking no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return new SparseIntArray();
    }
}
