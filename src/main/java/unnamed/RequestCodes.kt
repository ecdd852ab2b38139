/*
 * Holds request code 1001, visible only inside this file.
 */
package unnamed

private const val REQUEST_CODE = 1001
