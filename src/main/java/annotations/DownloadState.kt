package annotations

/** Marks a bean whose state travels with a download (kept as it is in the class file). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class DownloadState
