package provider

import tab.TabProvider

/**
 * TheRouter service of the 3D course tab: answered by ModelCourseTabProvider
 * (a/ServiceProvider__TheRouter__65502503).
 */
interface ModelCourseTabService : TabProvider
