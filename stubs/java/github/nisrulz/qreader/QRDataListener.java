// Stand-in for the QR reader library's listener (github.nisrulz.qreader.QRDataListener), which is
// not served here: receives the text of a scanned code.
package github.nisrulz.qreader;

public interface QRDataListener {

  void onDetected(String data);
}
