package provider

import tab.TabProvider

/**
 * TheRouter service of the Home tab: asked for by the tab helper, answered by the model module's
 * HomeTabProvider (a/ServiceProvider__TheRouter__65502503).
 */
interface HomeTabService : TabProvider
