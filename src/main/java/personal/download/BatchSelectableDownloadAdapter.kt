/*
 * Shows a list of downloadable model files in a RecyclerView, where each row reflects the state of
 * its matching download task and lets the user start, pause, resume or remove it, plus a selection
 * mode for picking rows in bulk. The adapter owns the item list and a set of selected sn values,
 * and reports (selected, total) through onSelectionChangedListener after most selection changes.
 * On bind, each view holder looks up the task by the item's URL, attaches a listener that redraws
 * the row when the task changes, and renders the row from the task status. When no task exists, it
 * checks the disk for the file instead. Print, share, delete and cancel taps go to
 * onButtonClickListener, while start and pause are handled inside the holder. New tasks write into
 * the user's model directory under the model name plus a timestamp, and a path that would leave
 * that directory is refused.
 */
package personal.download

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.StorageDirs
import app.personal.databinding.PersonalItemModelDownloadBinding
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixrirel.model.personal.R
import com.pelmebex.base.bean.DownloadItemBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.glide.GlideImageLoader
import java.io.File
import java.lang.ref.SoftReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.ixuea.android.downloader.callback.DownloadManager
import log.Logger

class BatchSelectableDownloadAdapter(private val context: Context) :
    RecyclerView.Adapter<BatchSelectableDownloadAdapter.DownloadViewHolder>() {

    /**
     * Receives the tapped item and its adapter position, and only while selectionMode is off.
     */
    var onItemClickListener: ((DownloadItemBean, Int) -> Unit)? = null
    /**
     * Gets print, share, delete and cancel taps together with the row's item and its current
     * DownloadInfo, which may be null.
     */
    var onButtonClickListener: OnButtonClickListener? = null
    /**
     * Called with the count of selected sns and the row count after toggles, selectAll,
     * deleteSelected and setData, but not when selectionMode is switched off.
     */
    var onSelectionChangedListener: ((selectedCount: Int, total: Int) -> Unit)? = null

    /**
     * Fetched with the application context rather than the one given to the adapter; every holder
     * looks up and drives tasks through this one manager.
     */
    private val downloadManager: DownloadManager = DownloadService.getDownloadManager(context.applicationContext)

    /**
     * Backing list for the rows; getData hands it out directly, so a caller that changes it must
     * notify the adapter itself.
     */
    private val data: MutableList<DownloadItemBean> = ArrayList()

    /**
     * Selection is keyed by item sn rather than by position, so marks survive rebinds; iteration
     * follows insertion order.
     */
    private val selectedSns = LinkedHashSet<String>()

    /**
     * Turning the mode off drops every selection; either way all rows are rebound so checkboxes
     * show or hide.
     */
    var selectionMode = false
        set(value) {
            field = value
            if (!value) {
                selectedSns.clear()
            }
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getData(): MutableList<DownloadItemBean> {
        return data
    }

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val binding = PersonalItemModelDownloadBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return DownloadViewHolder(binding)
    }

    // ==================== 批量选择相关方法 ====================

    fun getSelectedItems(): List<DownloadItemBean> {
        // Result follows list order, not the order rows were picked; every item whose sn is in the
        // set is returned.
        return data.filter { selectedSns.contains(it.sn) }
    }

    fun selectAll(select: Boolean) {
        selectedSns.clear()
        if (select) {
            // A row with a null sn is recorded as the empty string here, while toggleSelection
            // skips such rows.
            data.forEach { selectedSns.add(it.sn ?: "") }
        }
        notifyDataSetChanged()
        onSelectionChangedListener?.invoke(selectedSns.size, data.size)
    }

    fun isAllSelected(): Boolean {
        // An empty list never counts as all selected; otherwise the number of distinct selected
        // sns must equal the row count, e.g. rows a, b, c with all three picked gives true.
        return data.isNotEmpty() && selectedSns.size == data.size
    }

    /**
     * Removes the picked rows from the list only; download tasks and files are left alone, then
     * the listener is told (0, rows left).
     */
    fun deleteSelected() {
        val items = getSelectedItems()
        // List.remove drops the first element equal to the item.
        items.forEach { data.remove(it) }
        selectedSns.clear()
        notifyDataSetChanged()
        onSelectionChangedListener?.invoke(selectedSns.size, data.size)
    }

    /**
     * A null list clears the adapter; the selection is reset because old sns may not exist in the
     * new data.
     */
    fun setData(newData: List<DownloadItemBean>?) {
        data.clear()
        if (newData != null) data.addAll(newData)
        selectedSns.clear()
        notifyDataSetChanged()
        onSelectionChangedListener?.invoke(selectedSns.size, data.size)
    }

    /**
     * Inner so it can read the adapter's data, selection set, listeners and download manager.
     */
    inner class DownloadViewHolder(private val binding: PersonalItemModelDownloadBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Task for the bound item's URL, or null when the manager has none; replaced on every bind
         * and when toggleDownload or createDownloadTask builds a new task.
         */
        private var currentInfo: DownloadInfo? = null

        /**
         * Listeners are set once per holder and resolve the item through adapterPosition at tap
         * time, because the holder is reused for other rows.
         */
        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION occurs while the row is being removed or its layout is pending, so
                // the tap is ignored then.
                if (position != RecyclerView.NO_POSITION) {
                    val item = data[position]
                    if (selectionMode) {
                        toggleSelection(item)
                    } else {
                        onItemClickListener?.invoke(item, position)
                    }
                }
            }
            // The checkbox toggles selection whether or not selectionMode is on.
            binding.checkBox.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    toggleSelection(data[position])
                }
            }
        }

        fun bind(item: DownloadItemBean, position: Int) {
            binding.item = item
            binding.isSelectionMode = selectionMode
            // A null sn is never contained, so such rows show unchecked.
            binding.isSelected = selectedSns.contains(item.sn)

            GlideImageLoader.get().loadFitCenter(context, item.modelImg, binding.ivModelThumbnail)
            binding.tvModelName.text = "${item.modelName ?: "--"}"
            binding.tvFileExt.text = "文件格式：${item.fileExt ?: "--"}"
            binding.tvFileSize.text = "文件大小：${item.fileSizeStr ?: "--"}"
            // Status is drawn before the button listeners are set, and executePendingBindings then
            // applies the bound variables at once instead of on the next frame.
            setupDownloadState(item)
            setupButtonListeners(item)
            binding.executePendingBindings()
        }

        /**
         * Set on every bind so each listener captures the item now shown in this row.
         */
        private fun setupButtonListeners(item: DownloadItemBean) {
            binding.btnRedownload.setOnClickListener { v: View ->
                onStartClicked(
                    this,
                    item,
                    v
                )
            }
            binding.ivStart.setOnClickListener { v: View ->
                onToggleClicked(
                    this,
                    item,
                    v
                )
            }
            binding.btnPrint.setOnClickListener { v: View ->
                onPrintClicked(
                    this,
                    v
                )
            }
            binding.btnShare.setOnClickListener { v: View ->
                onShareClicked(
                    this,
                    v
                )
            }
            binding.btnDelete.setOnClickListener { v: View ->
                onDeleteClicked(
                    this,
                    v
                )
            }
            binding.ivCancel.setOnClickListener { v: View ->
                onCancelClicked(
                    this,
                    v
                )
            }
        }

        /**
         * The item URL serves as the task id for the lookup.
         */
        private fun setupDownloadState(item: DownloadItemBean) {
            currentInfo = downloadManager.getDownloadById(item.url)
            // When a task is found, its listener posts the redraw to the main looper so views are
            // only touched there; the holder is reached through a SoftReference given as userTag.
            currentInfo?.setDownloadListener(object :
                DownloadListener(SoftReference<Any>(this@DownloadViewHolder)) {
                override fun onChanged() {
                    Handler(Looper.getMainLooper()).post {
                        val holder = userTag?.get() as? DownloadViewHolder
                        holder?.refreshStatus()
                    }
                }
            })
            // Draws once straight away so the row matches the current status without waiting for a
            // change.
            refreshStatus()
        }

        fun refreshStatus() {
            val info = currentInfo
            if (info == null) {
                showDefaultState()
                return
            }
            // 1-3 show the running download, 4/6 the paused one, 5 the finished file
            when (info.status) {
                // Progress is shown as a percent of size: 512 of 2048 bytes gives 512*100.0/2048 =
                // 25, with text "512Byte/2.00K".
                DownloadInfo.STATUS_PAUSED, DownloadInfo.STATUS_ERROR -> {
                    binding.llDownloading.visibility = View.VISIBLE
                    binding.llComplete.visibility = View.GONE
                    binding.llActions.visibility = View.GONE
                    binding.ivStart.setImageResource(R.mipmap.personal_ic_download_start)
                    binding.tvSpeed.text = "已暂停"
                    try {
                        binding.progressBar.progress = (info.progress * 100.0 / info.size).toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    binding.tvProgress.text =
                        "${formatFileSize(info.progress)}/${formatFileSize(info.size)}"
                }

                DownloadInfo.STATUS_PREPARE_DOWNLOAD, DownloadInfo.STATUS_DOWNLOADING, DownloadInfo.STATUS_WAIT -> {
                    binding.llDownloading.visibility = View.VISIBLE
                    binding.llComplete.visibility = View.GONE
                    binding.llActions.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = info.progress.toInt()
                    binding.ivStart.setImageResource(R.mipmap.personal_ic_download_pause)
                    binding.ivCancel.visibility = View.VISIBLE
                    binding.tvSpeed.text = "下载中..."
                    try {
                        binding.progressBar.progress = (info.progress * 100.0 / info.size).toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    binding.tvProgress.text =
                        "${formatFileSize(info.progress)}/${formatFileSize(info.size)}"
                }

                // Zip files get no print button; redownload is hidden because the file is there.
                DownloadInfo.STATUS_COMPLETED -> {
                    binding.llDownloading.visibility = View.GONE
                    binding.llComplete.visibility = View.VISIBLE
                    binding.llActions.visibility = View.VISIBLE
                    if (binding.item?.fileExt == "zip") {
                        binding.btnPrint.visibility = View.GONE
                    } else {
                        binding.btnPrint.visibility = View.VISIBLE
                    }
                    binding.btnRedownload.visibility = View.GONE
                    binding.btnShare.visibility = View.VISIBLE
                    binding.btnDelete.visibility = View.VISIBLE
                }

                // Without a live task, only redownload and delete are offered.
                DownloadInfo.STATUS_NONE, DownloadInfo.STATUS_REMOVED -> {
                    binding.llDownloading.visibility = View.GONE
                    binding.llComplete.visibility = View.VISIBLE
                    binding.llActions.visibility = View.VISIBLE
                    binding.btnRedownload.visibility = View.VISIBLE
                    binding.btnDelete.visibility = View.VISIBLE
                    binding.btnPrint.visibility = View.GONE
                    binding.btnShare.visibility = View.GONE
                }

                else -> showDefaultState()
            }
        }

        /**
         * Used when there is no task or the status is unknown; isFileDownloaded picks between the
         * completed layout and the redownload layout.
         */
        private fun showDefaultState() {
            val item = binding.item
            if (isFileDownloaded(item)) {
                binding.llDownloading.visibility = View.GONE
                binding.llComplete.visibility = View.VISIBLE
                binding.llActions.visibility = View.VISIBLE
                if (item?.fileExt == "zip") {
                    binding.btnPrint.visibility = View.GONE
                } else {
                    binding.btnPrint.visibility = View.VISIBLE
                }
                binding.btnRedownload.visibility = View.GONE
                binding.btnShare.visibility = View.VISIBLE
                binding.btnDelete.visibility = View.VISIBLE
            } else {
                binding.llDownloading.visibility = View.GONE
                binding.llComplete.visibility = View.VISIBLE
                binding.llActions.visibility = View.VISIBLE
                binding.btnRedownload.visibility = View.VISIBLE
                binding.btnDelete.visibility = View.VISIBLE
                binding.btnPrint.visibility = View.GONE
                binding.btnShare.visibility = View.GONE
            }
        }

        fun toggleDownload(item: DownloadItemBean) {
            val info = currentInfo
            if (info != null) {
                when (info.status) {
                    // Not started, paused or failed tasks resume, and running or queued ones
                    // pause.
                    DownloadInfo.STATUS_NONE, DownloadInfo.STATUS_PAUSED, DownloadInfo.STATUS_ERROR -> downloadManager.resume(info)

                    DownloadInfo.STATUS_PREPARE_DOWNLOAD, DownloadInfo.STATUS_DOWNLOADING, DownloadInfo.STATUS_WAIT -> downloadManager.pause(info)

                    // A completed task is removed and forgotten, so the next tap builds a new task
                    // with a fresh timestamped name.
                    DownloadInfo.STATUS_COMPLETED -> {
                        downloadManager.remove(info)
                        currentInfo = null
                    }
                }
            } else {
                // Used when the URL is empty or its last segment has no extension.
                var fileType = "stl"
                if (!TextUtils.isEmpty(item.url)) {
                    // Keeps what follows the last '.' of the URL's last path segment, so ".../m.stl?t=1"
                    // gives "stl"; a segment without a '.' keeps "stl".
                    fileType = Uri.parse(item.url).lastPathSegment?.substringAfterLast('.', "")
                        ?.takeIf { it.isNotEmpty() } ?: "stl"
                }

                // The name becomes modelName followed by 14 digits (yyyyMMddHHmmss); a null
                // modelName puts "null" in front.
                val fileName = appendTimestamp(item.modelName)

                val dir = StorageDirs.getModelDir(UserConfig.userSn)
                val filePath = modelFilePath(dir, fileName, fileType)
                // A null path means the name resolved outside the model directory, e.g. a model
                // name containing "../", so no task is created.
                if (filePath == null) {
                    Logger.error(TAG + " 文件路径无效: " + item.modelName)
                    return
                }
                currentInfo = DownloadInfo.Builder()
                    .setUrl(item.url)
                    .setPath(filePath)
                    .build()
                currentInfo?.setDownloadListener(object :
                    DownloadListener(SoftReference<Any>(this@DownloadViewHolder)) {
                    override fun onChanged() {
                        val holder = userTag?.get() as DownloadViewHolder?
                        holder?.refreshStatus()
                    }
                })
                // Only the newly built task is handed to the manager.
                currentInfo?.let { downloadManager.download(it) }
            }
        }

        /**
         * Builds a task with the same extension, naming and path rules as toggleDownload's
         * new-task branch; startDownload calls it when currentInfo is null.
         */
        fun createDownloadTask(item: DownloadItemBean) {
            var fileType = "stl"
            if (item.url != null && item.url!!.isNotEmpty()) {
                fileType = Uri.parse(item.url).lastPathSegment?.substringAfterLast('.', "")
                    ?.takeIf { it.isNotEmpty() } ?: "stl"
            }

            val fileName = appendTimestamp(item.modelName)

            val dir = StorageDirs.getModelDir(UserConfig.userSn)
            val filePath = modelFilePath(dir, fileName, fileType)
            if (filePath == null) {
                Logger.error(TAG + " 文件路径无效: " + item.modelName)
                return
            }

            currentInfo = DownloadInfo.Builder()
                .setUrl(item.url)
                .setPath(filePath)
                .build()

            currentInfo?.setDownloadListener(object :
                DownloadListener(SoftReference<Any>(this@DownloadViewHolder)) {
                override fun onChanged() {
                    val holder = userTag?.get() as DownloadViewHolder?
                    holder?.refreshStatus()
                }
            })

            // Starts the transfer for the task just built and stored in currentInfo.
            downloadManager.download(currentInfo)
            Logger.info(TAG + " 创建新下载任务: " + item.modelName)
        }

        /**
         * Resumes an existing task, otherwise starts a new one.
         */
        fun startDownload(item: DownloadItemBean) {
            val info = currentInfo
            if (info != null) {
                downloadManager.resume(info)
            } else {
                createDownloadTask(item)
            }
        }

        /**
         * Rows without an sn count as not downloaded even if a file exists.
         */
        private fun isFileDownloaded(item: DownloadItemBean?): Boolean {
            if (item == null || item.sn.isNullOrEmpty()) {
                return false
            }
            try {
                val info = downloadManager.getDownloadById(item.url)
                if (info != null) {
                    val file = File(info.path)
                    // A zero-length file counts as not downloaded, so the redownload button is
                    // shown for it.
                    return file.exists() && file.length() > 0
                }
                return false
            } catch (e: Exception) {
                Logger.error(TAG + " 文件检查异常: " + e.message)
                return false
            }
        }

        /**
         * Rows with a null sn cannot be selected here; only this row's binding is updated, not the
         * whole list.
         */
        private fun toggleSelection(item: DownloadItemBean) {
            if (item.sn == null) return
            if (selectedSns.contains(item.sn)) {
                selectedSns.remove(item.sn)
            } else {
                selectedSns.add(item.sn!!)
            }
            binding.isSelected = selectedSns.contains(item.sn)
            // The listener is told after every toggle, so a counter or select-all box can stay in
            // step.
            onSelectionChangedListener?.invoke(selectedSns.size, data.size)
        }

        /**
         * Passes the item at this holder's current position, not the item captured at bind.
         */
        fun notifyButtonClick(view: View) {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION && onButtonClickListener != null) {
                onButtonClickListener!!.onButtonClick(data[position], view, currentInfo)
            }
        }
    }

    private fun onStartClicked(holder: DownloadViewHolder, item: DownloadItemBean, v: View) {
        holder.startDownload(item)
    }

    private fun onToggleClicked(holder: DownloadViewHolder, item: DownloadItemBean, v: View) {
        holder.toggleDownload(item)
    }

    /**
     * Delete, print, share and cancel all reach the same callback; the receiver tells them apart
     * by the view it is given.
     */
    private fun onDeleteClicked(holder: DownloadViewHolder, v: View) {
        holder.notifyButtonClick(v)
    }

    private fun onPrintClicked(holder: DownloadViewHolder, v: View) {
        holder.notifyButtonClick(v)
    }

    private fun onShareClicked(holder: DownloadViewHolder, v: View) {
        holder.notifyButtonClick(v)
    }

    private fun onCancelClicked(holder: DownloadViewHolder, v: View) {
        holder.notifyButtonClick(v)
    }

    // ==================== 工具函数 ====================

    fun formatFileSize(size: Long): String {
        // Divides by 1024 step by step and uses the first unit where the value falls under 1,
        // shown in the previous unit with two decimals. For example, 1536 gives 1.5 and then about
        // 0.0015, so the result is 1536/1024 = "1.50K". Sizes from 1 to 1023 give "nByte", zero
        // and negatives give "0K", and String.format follows the default locale's decimal
        // separator.
        if (size > 0) {
            var fileSize = size.toDouble() / 1024
            if (fileSize < 1 && fileSize > 0) return "${size}Byte"
            fileSize /= 1024
            if (fileSize < 1) return String.format("%.2f", fileSize * 1024) + "K"
            fileSize /= 1024
            if (fileSize < 1) return String.format("%.2f", fileSize * 1024) + "M"
            fileSize /= 1024
            if (fileSize < 1) return String.format("%.2f", fileSize * 1024) + "G"
            // Values of 1024^4 bytes and more are shown in T.
            return String.format("%.2f", fileSize) + "T"
        } else {
            return "0K"
        }
    }

    companion object {
        /**
         * Prefix for this adapter's log messages.
         */
        const val TAG = "--BatchSelectableDownloadAdapter--"

        /**
         * Both paths are canonicalized so ".." and links are resolved. The target must lie
         * strictly below the base, and the added separator stops a sibling like "models2" from
         * matching "models". The returned path is built from dir's absolute path, not the
         * canonical one.
         */
        private fun modelFilePath(dir: File, fileName: String, fileType: String): String? {
            val base = dir.canonicalFile
            val target = File(base, "$fileName.$fileType").canonicalFile
            return if (target.path.startsWith(base.path + File.separator)) {
                "${dir.absolutePath}/$fileName.$fileType"
            } else {
                null
            }
        }

        private fun appendTimestamp(fileName: String?): String {
            // A fresh SimpleDateFormat per call, as that class is not thread-safe.
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            return fileName + sdf.format(Date())
        }
    }
}
