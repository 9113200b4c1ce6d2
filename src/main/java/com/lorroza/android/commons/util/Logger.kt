package com.lorroza.android.commons.util

import android.util.Log
import kotlin.reflect.KClass

/**
 * Simple logging class. This uses lazy evaluation to allow for output strings to be defined in
 * lambdas.
 *
 * Messages longer than [maxLength] are logged in parts of [maxLength] characters.
 * After [MAX_RECURSIONS] parts, the remainder is logged at once.
 * @param tag The tag used for logging.
 */
class Logger(private val tag: String) {

  /**
   * Uses the simple name, so same-named classes in different packages share a tag.
   */
  constructor(c: Class<*>) : this(c.simpleName)

  /**
   * [Any] is used so that we respect caller's preferences- with [KClass] being designed for Kotlin, and [Class] being
   * designed for Java.
   * Example: For Java users, this means that you can use `Logger.class`, and Kotlin can use
   * `Logger::class`- whatever their preference is.
   */
  constructor(any: Any)
    : this(when (any) {
      is KClass<*> -> any.java
      else -> any.javaClass
    }.simpleName)

  /**
   * Exceptions thrown from onLogEvent are caught and logged by logAll. Errors are not caught.
   */
  @Suppress("MemberVisibilityCanBePrivate")
  @SuppressWarnings("WeakerAccess")
  /**
   * The callback used by [Logger.logListener] for when a new log event occurs.
   */
  interface LogListener {
    /**
     * The callback for when a new log event occurs.
     * @param level The log level that was called. Matches with [android.util.Log].
     * @param logger The tag of the Logger that produced this log entry.
     * @param message The full log message that was sent along to Logger.
     * @param throwable If present, the throwable that was associated with this log entry.
     */
    @Throws(Exception::class)
    fun onLogEvent(level: Int,
                   logger: String,
                   message: String,
                   throwable: Throwable?)
  }

  @Suppress("MemberVisibilityCanBePrivate")
  @SuppressWarnings("WeakerAccess")
  /**
   * Logs a message at verbose level.
   * @param message The message to log.
   * @param e The throwable associated with the message, if any.
   */
  @JvmOverloads
  fun verbose(message: String?, e: Throwable? = null) = verbose(e) { message }

  /**
   * The lambda runs only when a listener is set or quiet is false, so an expensive message costs
   * nothing otherwise.
   */
  @Suppress("MemberVisibilityCanBePrivate")
  @SuppressWarnings("WeakerAccess")
  /**
   * Logs a lazily evaluated message at verbose level.
   * @param e The throwable associated with the message, if any.
   * @param message The function producing the message to log.
   */
  fun verbose(e: Throwable? = null, message: () -> String?)
      = logAll(Log.VERBOSE, tag, message, e)

  @Suppress("MemberVisibilityCanBePrivate")
  @SuppressWarnings("WeakerAccess")
  /**
   * Logs a message at debug level.
   * @param message The message to log.
   * @param e The throwable associated with the message, if any.
   */
  @JvmOverloads
  fun debug(message: String?, e: Throwable? = null) = debug(e) { message }

  @Suppress("MemberVisibilityCanBePrivate")
  @SuppressWarnings("WeakerAccess")
  /**
   * Logs a lazily evaluated message at debug level.
   * @param e The throwable associated with the message, if any.
   * @param message The function producing the message to log.
   */
  fun debug(e: Throwable? = null, message: () -> String?)
      = logAll(Log.DEBUG, tag, message, e)

  @Suppress("MemberVisibilityCanBePrivate")
  @SuppressWarnings("WeakerAccess")
  /**
   * Logs a message at info level.
   * @param message The message to log.
   * @param e The throwable associated with the message, if any.
   */
  @JvmOverloads
  fun info(message: String?, e: Throwable? = null) = info(e) { message }

  @Suppress("MemberVisibilityCanBePrivate")
  @SuppressWarnings("WeakerAccess")
  /**
   * Logs a lazily evaluated message at info level.
   * @param e The throwable associated with the message, if any.
   * @param message The function producing the message to log.
   */
  fun info(e: Throwable? = null, message: () -> String?)
      = logAll(Log.INFO, tag, message, e)

  @Suppress("MemberVisibilityCanBePrivate")
  @SuppressWarnings("WeakerAccess")
  /**
   * Logs a message at warn level.
   * @param message The message to log.
   * @param e The throwable associated with the message, if any.
   */
  @JvmOverloads
  fun warn(message: String?, e: Throwable? = null) = warn(e) { message }

  @Suppress("MemberVisibilityCanBePrivate")
  @SuppressWarnings("WeakerAccess")
  /**
   * Logs a lazily evaluated message at warn level.
   * @param e The throwable associated with the message, if any.
   * @param message The function producing the message to log.
   */
  fun warn(e: Throwable? = null, message: () -> String?)
      = logAll(Log.WARN, tag, message, e)

  @Suppress("MemberVisibilityCanBePrivate")
  @SuppressWarnings("WeakerAccess")
  /**
   * Logs a message at error level.
   * @param message The message to log.
   * @param e The throwable associated with the message, if any.
   */
  @JvmOverloads
  fun error(message: String?, e: Throwable? = null) = error(e) { message }

  @Suppress("MemberVisibilityCanBePrivate")
  @SuppressWarnings("WeakerAccess")
  /**
   * Logs a lazily evaluated message at error level.
   * @param e The throwable associated with the message, if any.
   * @param message The function producing the message to log.
   */
  fun error(e: Throwable? = null, message: () -> String?)
      = logAll(Log.ERROR, tag, message, e)

  companion object {

    // Used whenever the message lambda returns null.
    private const val DEFAULT_MESSAGE = "Empty log message."
    private const val DEFAULT_MAX_LENGTH = 1000
    // Limits splitting. With maxLength 1000, at most 12 lines are written: 11 parts of 1000
    // characters, then the whole remainder.
    private const val MAX_RECURSIONS = 10

    /**
     * The listener used for proxying logs.
     */
    @JvmStatic
    var logListener: LogListener? = null

    /**
     * The maximum length of a given log message. If longer, messages will be bucketed and logged in parts.
     * Default: 1000
     */
    @JvmStatic
    var maxLength = DEFAULT_MAX_LENGTH

    /**
     * Whether or not to skip writing logs to logcat. The listener is still notified.
     * Default: false
     */
    @JvmStatic
    var quiet = false

    private fun logAll(
      logPriority: Int, tag: String,
      messageFunc: () -> String?,
      errorThrowable: Throwable?,
      iteration: Int = 0
    ) {
      // Lazy, so messageFunc runs at most once per call, and never when there is no listener and
      // quiet is true.
      val message: String by lazy {
        messageFunc() ?: DEFAULT_MESSAGE
      }
      // Read once into a local so the null check and the call see the same listener.
      val listener = logListener
      if (listener != null && iteration == 0) {
        try {
          // Recursive calls come back here, but only the first call notifies the listener, so
          // it gets the full message once.
          listener.onLogEvent(logPriority, tag, message, errorThrowable)
        } catch (e: Exception) {
          // The failure is swallowed so logcat output still happens.
          Log.e("Logger", "Logger listener error", e)
        }
      }

      if (quiet) {
        return
      }

      // Catches Throwable so a failure while splitting or writing does not reach the caller. A
      // negative maxLength makes substring throw, which ends up here.
      try {
        // A message of exactly maxLength characters is still split, which leaves an empty final
        // part.
        if (message.length < maxLength || iteration > MAX_RECURSIONS) {
          log(logPriority, tag, message, errorThrowable)
        } else {
          val header = message.substring(0, maxLength)
          val nextMessage = message.substring(maxLength)
          // The throwable goes with every part, so its stack trace repeats once per chunk.
          log(logPriority, tag, header, errorThrowable)
          logAll(logPriority, tag, { nextMessage }, errorThrowable, iteration + 1)
        }
      } catch (e: Throwable) {
        Log.e("Logger", "Encountered an error " + "while logging- hopefully this doesn't throw an error too!")
      }

    }

    private fun log(logPriority: Int, tag: String, message: String, errorThrowable: Throwable?) {
      if (errorThrowable != null) {
        // Any other priority, such as Log.ASSERT, writes nothing.
        when (logPriority) {
          Log.VERBOSE -> Log.v(tag, message, errorThrowable)
          Log.DEBUG -> Log.d(tag, message, errorThrowable)
          Log.INFO -> Log.i(tag, message, errorThrowable)
          Log.WARN -> Log.w(tag, message, errorThrowable)
          Log.ERROR -> Log.e(tag, message, errorThrowable)
        }
      } else {
        when (logPriority) {
          Log.VERBOSE -> Log.v(tag, message)
          Log.DEBUG -> Log.d(tag, message)
          Log.INFO -> Log.i(tag, message)
          Log.WARN -> Log.w(tag, message)
          Log.ERROR -> Log.e(tag, message)
        }
      }
    }
  }
}
