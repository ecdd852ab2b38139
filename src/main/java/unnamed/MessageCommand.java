/*
 * Carries a Message2 under the bundle key "msg_v1" and tags it with the command's session id when
 * read. readFrom leaves message null when the key is absent or empty, so callers must check
 * getMessage or getMessageString for null.
 */
package unnamed;

import android.text.TextUtils;

public final class MessageCommand extends CommandBase {

	public MessageCommand() {
		super(3);
	}

	public Message2 message;
	
	public final String getMessageString(){
		return message == null ? null : message.pack();
	}
	
	public final Message2 getMessage(){
		return message;
	}
	
	@Override
	public final void readFrom(ParamBundle parameters){
		super.readFrom(parameters);
		
		// Runs after super.readFrom so getSessionId reflects the base fields just read.
		final String v = parameters.getString("msg_v1");
		if(!TextUtils.isEmpty(v)){
			message = new Message2(v);
			message.setSessionId(getSessionId());
		}
	}
	
	@Override
	public final void writeTo(ParamBundle parameters){
		super.writeTo(parameters);
		
		// Unlike getMessageString, this calls pack without a null check, so message must be set
		// before writing.
		parameters.putString("msg_v1", message.pack());
	}
	
	@Override
	public final String toString(){
		return "OnMessageCommand";
	}
}
