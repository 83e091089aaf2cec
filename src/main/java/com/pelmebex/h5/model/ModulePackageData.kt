/*
 * Mutable module package record whose update copies every field from another instance in place, so
 * existing references see the new values.
 */
package com.pelmebex.h5.model

data class ModulePackageData(
    var id: Int,
    var bizCode: String,
    var version: Int,
    var moduleKey: String,
    var moduleName: String,
    var packageStatus: Int?,
    var gray: Boolean,
    var preload: Boolean,
    var startUpdate: Boolean,
    var newCdnPath: String?,
    var newCdnMd5: String?,
    var patchPath: String?,
    var patchMd5: String?,
    var cdnUrl: String?,
) {
    fun update(data: ModulePackageData?) {
        // A null argument leaves the record unchanged.
        data ?: return
        id = data.id
        bizCode = data.bizCode
        version = data.version
        moduleKey = data.moduleKey
        moduleName = data.moduleName
        // Nullable fields are copied as they are, so a null in data clears the current value.
        packageStatus = data.packageStatus
        gray = data.gray
        preload = data.preload
        startUpdate = data.startUpdate
        newCdnMd5 = data.newCdnMd5
        newCdnPath = data.newCdnPath
        patchMd5 = data.patchMd5
        patchPath = data.patchPath
        cdnUrl = data.cdnUrl
    }
}
