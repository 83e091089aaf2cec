/*
 * Lists a factory test item's progress states; a run ends in either SUCCESS or FAILED.
 */
package com.ixrirel.model.device.debug

/**
 * State of one factory test item (TestItem): not run yet, running, passed or failed.
 */
enum class TestStatus {
    PENDING,
    TESTING,
    SUCCESS,
    FAILED
}
