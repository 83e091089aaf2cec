/*
 * One callback serves every button of a row, so the implementation tells the buttons apart through
 * v.
 */
package personal.download

import android.view.View
import com.ixuea.android.downloader.domain.DownloadInfo
import com.pelmebex.base.bean.DownloadItemBean

/**
 * Click on one of the buttons of a row of the download list: the row's item, the button clicked
 * and the row's download task (null when it has none).
 */
interface OnButtonClickListener {
    fun onButtonClick(data: DownloadItemBean, v: View, info: DownloadInfo?)
}
