package weight;

/**
 * Runnable that stores in ExpandableTextView.textBottomMargin how much taller the whole view is
 * than its contentText.
 */
class CollapseHeightUpdater implements Runnable{

    final ExpandableTextView textView;

    CollapseHeightUpdater(ExpandableTextView view) {
        this.textView = view;
    }

    @Override
    public void run() {
        textView.textBottomMargin = this.textView.getHeight() - textView.contentText.getHeight();
    }

}
