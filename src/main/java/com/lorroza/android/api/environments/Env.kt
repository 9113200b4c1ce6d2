/*
 * Immutable scheme and host pair with a display name, plus predefined constants for production,
 * staging, development and QA deployments.
 */
package com.lorroza.android.api.environments

/**
 * Data object describing a deployment environment.
 */
data class Env(
    val name: String,
    val scheme: String,
    val host: String
) {
    companion object {
        @JvmField
        val PRODUCTION = Env("Production", "https", "production.example")

        @JvmField
        val STAGING = Env("Staging", "https", "staging.example")

        @JvmField
        val DEVELOPMENT = Env("Local Machine", "https", "development.example")

        @Suppress("unused")
        @JvmField
        val QA = Env("QA", "https", "qa%d.example")
    }
}
