/*
 * Carries what one download needs: the owning task, the async downloader and the listener for the
 * result. getUrl resolves the task's URL, using it unchanged when it is absolute and otherwise
 * prefixing the base URL from DomainHandlerSetup.
 */
package hu.gallaren.mind.domainhandler.backend;

import hu.gallaren.mind.domainhandler.exception.UrlBaseNotInitalizedException;
import hu.gallaren.mind.utils.DomainHandlerSetup;

public class DownloadParameters {

    public static final String HTTP_PREFIX = "http://";
    public static final String HTTPS_PREFIX = "https://";
    private final SingleBackendTask mBackendTask;
    private final DataDownloader.OnStringDownloadListener mStringDownloadListener;
    /**
     * Not final, so setDownloader can replace it after construction.
     */
    private AsyncStringDownloader mDownloader;

    public DownloadParameters(SingleBackendTask scheduler, AsyncStringDownloader downloader, DataDownloader.OnStringDownloadListener stringDownloadListener) {
        mBackendTask = scheduler;
        mDownloader = downloader;
        mStringDownloadListener = stringDownloadListener;

    }

    public SingleBackendTask getBackendTask() {
        return mBackendTask;
    }

    public AsyncStringDownloader getDownloader() {
        return mDownloader;
    }

    public String getUrl() {

        if (mBackendTask.getUrl().startsWith(HTTP_PREFIX) || mBackendTask.getUrl().startsWith(HTTPS_PREFIX)) {
            return mBackendTask.getUrl();
        } else {

            String urlBase = DomainHandlerSetup.getUrlBase();

            // Without a configured base, this throws instead of building a URL that begins with
            // "null".
            if (urlBase == null) {
                throw new UrlBaseNotInitalizedException();
            }

            return urlBase + mBackendTask.getUrl();

        }

    }

    public int getRequestCode() {
        return mBackendTask.getRequestCode();
    }

    public DataDownloader.OnStringDownloadListener getStringDownloadListener() {
        return mStringDownloadListener;
    }

    public void setDownloader(AsyncStringDownloader downloader) {
        mDownloader = downloader;
    }

}
