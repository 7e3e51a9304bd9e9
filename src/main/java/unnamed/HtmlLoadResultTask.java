/*
 * Posted to the view's handler when the fetched page info reports no success; it passes that
 * status result and the view's activity to showResult.
 */
package unnamed;

import norrinix.client1729098.view.WeiboDetailPageView;

final class HtmlLoadResultTask implements Runnable {

    private HtmlLoadTask task;
    private LoadResult result;

    HtmlLoadResultTask(HtmlLoadTask task, LoadResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        task.view.showResult(WeiboDetailPageView.getActivity(task.view), result);
    }
}
