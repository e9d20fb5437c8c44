package app.calc;

import java.util.List;

import app.db.model.Counter;

/**
 * Move items in the list to a new position and update order.
 */
public class ListReorderer {
    /**
     * Move item at position from to to, shifting the sort order values of the items in between.
     */
    public static void moveItem(List<? extends Counter> list, int from, int to) {
        if (!(to < 0 || to >= list.size())) {
            if (!(from < 0 || from >= list.size())) {
                int priorCount = list.get(to).getSortOrder();
                boolean notFinished = false;

                int indToMove = from;
                while (notFinished == false) {
                    Counter item = list.get(indToMove);
                    int counterTmp = item.getSortOrder();
                    item.setSortOrder(priorCount);
                    priorCount = counterTmp;

                    if (to > from) {
                        if (indToMove < to) {
                            indToMove++;
                        } else {
                            notFinished = true;
                        }
                    } else if (from > to && indToMove > to) {
                        indToMove--;
                    } else {
                        notFinished = true;
                    }

                }
            }
        }
    }
}
