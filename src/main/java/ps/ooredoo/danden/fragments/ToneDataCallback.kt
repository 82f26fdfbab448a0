package ps.ooredoo.danden.fragments

// No-op callback handed to the tone options dialog.
internal val ToneDataCallback: () -> Unit = {
}
