package base3dapi

/**
 * TheRouter service of the 3D base module (a/ServiceProvider__TheRouter__64506042); the code asks
 * nothing of it.
 */
interface Base3dService
