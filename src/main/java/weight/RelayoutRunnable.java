/*
 * Runnable that requests a new layout of its HorizontalListView when it runs.
 */
package weight;

class RelayoutRunnable implements Runnable{
    final HorizontalListView listView;

    RelayoutRunnable(HorizontalListView listView) {
        this.listView = listView;
    }
    @Override
    public void run() {
        listView.requestLayout();
    }
}
