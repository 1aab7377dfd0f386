/*
 * Orders strings by their index in the shared PurchaseFlowContinuation.order list. A string not in
 * the list gets index -1, so it sorts before every listed one.
 */
package ads.client;

import config.PurchaseFlowContinuation;

import java.util.Comparator;
import java.util.List;

public final class ListIndexComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        List list = PurchaseFlowContinuation.order;
        return list.indexOf(str) - list.indexOf(str2);
    }
}
