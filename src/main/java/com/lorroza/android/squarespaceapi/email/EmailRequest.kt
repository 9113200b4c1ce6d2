/*
 * Request payload for sending one email: sender, recipient, subject and both bodies are required,
 * while names, reply-to and attachments default to null.
 */
package com.lorroza.android.squarespaceapi.email

class EmailRequest(
    val fromName: String? = null,
    val fromEmail: String,
    val toEmail: String,
    val toName: String? = null,
    val replyTo: String? = null,
    val subject: String,
    val textBody: String,
    val htmlBody: String,
    val attachments: List<EmailAttachment>? = null) {

    class EmailAttachment(
        val contentType: String? = null,
        val fileName: String? = null,
        val data: String? = null)
}
