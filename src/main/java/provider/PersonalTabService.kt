package provider

import tab.TabProvider

/**
 * TheRouter service of the Me tab: answered by PersonalTabProvider
 * (a/ServiceProvider__TheRouter__591549812).
 */
interface PersonalTabService : TabProvider
