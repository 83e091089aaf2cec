package provider

import tab.TabProvider

/**
 * TheRouter service of the Model library tab: answered by ModelTabFragmentProvider
 * (a/ServiceProvider__TheRouter__65502503).
 */
interface ModelTabService : TabProvider
