package base3dimpl

import base3dapi.Base3dService
import com.therouter.inject.ServiceProvider

/**
 * The 3D base module's answer to [Base3dService] (a/ServiceProvider__TheRouter__64506042).
 */
@ServiceProvider
class Base3dServiceImpl : Base3dService
