package app.billing;

import O4.Continuation;

public final class ProductFlowContinuation extends Q4.ContinuationImpl {
    public Object result; public int labelBits; public final PriceCollector owner;
    public ProductFlowContinuation(PriceCollector o, Continuation c) { super(c); owner = o; }
    @Override public final Object l(Object o) {
        // Setting only the sign bit keeps the low 31 bits of labelBits intact.
        result = o; labelBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
