package billing

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Purchase data handed to the listener, and the check of a purchase's signature against the app's
 * licence key.
 */
object PurchaseHelper {

    /** One purchased product of a purchase. */
    data class PurchaseInfo(
        val productId: String,
        val orderId: String?,
        val purchaseToken: String,
        val purchaseTime: Long
    )

    /**
     * True only when [signature] is the store's signature of [signedData] under the licence key
     * [base64PublicKey]; an empty or malformed key or signature fails.
     */
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        /**
         * Empty input fails before any crypto call, so an empty key makes every purchase fail the
         * check.
         */
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) return false
        return try {
            val key: PublicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
            // This must be the algorithm the signature was made with, or every check fails.
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            // Kotlin's toByteArray encodes as UTF-8. The bytes must equal the ones that were
            // signed.
            verifier.update(signedData.toByteArray())
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: Exception) {
            false
        }
    }
}
