/*
 * A LiveData Observer that forwards each change to a wrapped lambda. The type code says whether
 * that lambda is a BoosterActionLambda (0) or an ActionLambda (any other code). equals and
 * hashCode are delegated to the lambda, so two wrappers around one lambda count as the same
 * observer in hash-based collections.
 */
package app.fragment;

import app.equalizer.ui.ActionLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.Observer;

public final class LambdaObserver implements Observer {
    public final int type;
    /**
     * Must agree with type: each cast below throws ClassCastException if a type-0 observer holds
     * an ActionLambda, or the reverse.
     */
    public final Lambda function;

    public LambdaObserver(Lambda lambda, int i) {
        this.type = i;
        this.function = lambda;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ((BoosterActionLambda) this.function).invoke(obj);
                return;
            default:
                ((ActionLambda) this.function).invoke(obj);
                return;
        }
    }

    /**
     * Returns the wrapped lambda itself; equals uses it to compare another observer's lambda
     * against this one's.
     */
    public final Function1 getFunctionDelegate() {
        switch (this.type) {
            case 0:
                return (BoosterActionLambda) this.function;
            default:
                return (ActionLambda) this.function;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 0: {
                boolean isEqual = false;
                // Any object that is not a LambdaObserver, including null, is unequal. Otherwise
                // the wrapped lambdas are compared, not the type codes, so equality follows the
                // lambda's own equals.
                if ((obj instanceof Observer) && (obj instanceof LambdaObserver)) {
                    isEqual = ((BoosterActionLambda) this.function).equals(((LambdaObserver) obj).getFunctionDelegate());
                }
                return isEqual;
            }
            default: {
                boolean isEqual = false;
                if ((obj instanceof Observer) && (obj instanceof LambdaObserver)) {
                    isEqual = ((ActionLambda) this.function).equals(((LambdaObserver) obj).getFunctionDelegate());
                }
                return isEqual;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                return ((BoosterActionLambda) this.function).hashCode();
            default:
                return ((ActionLambda) this.function).hashCode();
        }
    }
}
