package encodingerror

typealias EncodingException = com.google.firebase.encoders.EncodingException
