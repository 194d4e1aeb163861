/*
 * Names which backend is active, with two singleton cases, Google and Huawei.
 */
package ic.android.platformservices

sealed class AndroidPlatformServicesType {
	
	object Google: AndroidPlatformServicesType()
	
	object Huawei: AndroidPlatformServicesType()
	
}
