/*
 * Passes each message string to LoggerHelper at info, debug, warning or error level and returns
 * its current log file path; every ByJs function calls the matching function value.
 */
package uts.sdk.modules.fyfLog

val log = fun(str: String) {
	LoggerHelper._info(str)
}

val debug = fun(str: String) {
	LoggerHelper._debug(str)
}

val warning = fun(str: String) {
	LoggerHelper._warning(str)
}

val error = fun(str: String) {
	LoggerHelper._error(str)
}

val logPath = fun(): String {
	return LoggerHelper._currentLogFilePath()
}

fun logByJs(str: String) {
	log(str)
}

fun debugByJs(str: String) {
	debug(str)
}

fun warningByJs(str: String) {
	warning(str)
}

fun errorByJs(str: String) {
	error(str)
}

fun logPathByJs() : String {
	return logPath()
}
