package com.lorroza.android.squarespaceapi.email

import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient

/**
 * An email client which allows sending of emails through the Squarespace API.
 *
 * @property identifier The identifier used to look up the API, defaults to "www".
 */
class EmailClient @JvmOverloads constructor(
    retrofitter: Retrofitter,
    val identifier: String = "www") {

    /**
     * Built from the given retrofitter; the API instance is fetched from it again on every send.
     */
    private val squarespaceClient = SquarespaceClient(retrofitter)

    /**
     * Sends an email through the Squarespace API
     *
     * @param fromEmail The email this email will be from
     * @param toEmail The email this email will be sent to
     * @param subject The subject of this email
     * @param htmlBody An HTML representation of the body of this email
     * @param textBody A text representation of the body of this email
     * @return A boolean indicating whether this email was sent successfully or
     * not
     */
    @Throws(SquarespaceAuthException::class)
    fun sendEmail(
        fromEmail: String,
        toEmail: String,
        subject: String,
        htmlBody: String,
        textBody: String): Boolean {
        // fromName, toName, replyTo and attachments are left at their null defaults.
        val emailBody = EmailRequest(
            fromEmail = fromEmail,
            toEmail = toEmail,
            subject = subject,
            textBody = textBody,
            htmlBody = htmlBody)
        val call = squarespaceClient.getApi(identifier, EmailApi::class.java)
            .sendEmail(emailBody)
        // Failures surface as exceptions such as SquarespaceAuthException; the value returned by
        // hitApi is not used.
        squarespaceClient.hitApi(call)
        // Reaching this line means hitApi returned without throwing.
        return true
    }
}
