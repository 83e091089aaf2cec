/*
 * The states a photo upload reports, for each photo and for the whole batch.
 */
package com.pelmebex.bridge.photo

/**
 * Progress of a photo upload: one photo uploaded, failed or not found, and the whole batch done
 * or failed.
 */
enum class PhotoUploadStatus {
    ITEM_UPLOADED,
    ITEM_FAILED,
    ITEM_NOT_FOUND,
    DONE,
    DONE_FAILED
}
