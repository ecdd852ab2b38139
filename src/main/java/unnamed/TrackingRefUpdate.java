/*
 * Records one ref update, from a source ref name to a local name with old and new ids and a forced
 * flag, together with its RefUpdate.Result. getReceiveCommand exposes the update as a
 * ReceiveCommand whose setResult calls also store a result here, so getResult reflects the outcome
 * reported through the command. The public id, name and forced fields are read when that command
 * is first created.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.transport.ReceiveCommand;

public class TrackingRefUpdate {
	private final String refName;
	public final String localName;
	public boolean forced;
	public ObjectId oldId;
	public ObjectId newId;
	private RefUpdate.Result result;
	private ReceiveCommand command;

	public TrackingRefUpdate(boolean forced, String refName, String localName, AnyObjectId oldId, AnyObjectId newId) {
		this.refName = refName;
		this.localName = localName;
		this.forced = forced;
		// copy stores an ObjectId snapshot of each id; a null argument throws NullPointerException
		// here.
		this.oldId = oldId.copy();
		this.newId = newId.copy();
	}

	public static void assignResult(TrackingRefUpdate rop, RefUpdate.Result newValue) {
		rop.result = newValue;
	}

	public String getRefName() {
		return refName;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("TrackingRefUpdate[");
	    sb.append(refName);
	    sb.append(" -> ");
	    sb.append(localName);
		if (forced)
			sb.append(" (forced)");
	    sb.append(" ");
		// Each id is cut to a 7-character abbreviation; a null id prints as nothing around the
		// "..".
		sb.append(oldId == null ? "" : oldId.abbreviate(7).name()).append("..")
		  .append(newId == null ? "" : newId.abbreviate(7).name()).append("]");
	    return sb.toString();
	}

	public String getLocalName() {return localName;}

	public RefUpdate.Result getResult() {return result;}

	public ReceiveCommand getReceiveCommand() {
		// Created on the first call and then reused, so its old id, new id and name are the values
		// at that moment.
		if (command == null) command = new TrackingReceiveCommand();
		return command;
	}

	public ObjectId getNewId() {return newId;}

	public ObjectId getOldId() {return oldId;}

	public void setResult(RefUpdate.Result newValue) {result = newValue;}

	/** ReceiveCommand for this update that also records every result it is given on the enclosing update. */
	/** @noinspection SpellCheckingInspection*/
	public final class TrackingReceiveCommand extends ReceiveCommand {
		public TrackingReceiveCommand() {
			super(oldId, newId, localName);
		}

		public boolean isForced() {return forced;}

		private RefUpdate.Result translateResult(ReceiveCommand.Result commandResult) {
			switch (commandResult) {
				// All three specific rejections collapse into the single REJECTED result.
				case REJECTED_NOCREATE:
				case REJECTED_NODELETE:
				case REJECTED_NONFASTFORWARD:
					return RefUpdate.Result.REJECTED;
				case REJECTED_CURRENT_BRANCH:
					return RefUpdate.Result.REJECTED_CURRENT_BRANCH;
				case REJECTED_MISSING_OBJECT:
					return RefUpdate.Result.IO_FAILURE;
				case OK:
					// A successful command with equal ids maps to NO_CHANGE; otherwise CREATE
					// gives NEW, UPDATE gives FAST_FORWARD, and any other type gives FORCED.
					if (AnyObjectId.isEqual(oldId, newId))
						return RefUpdate.Result.NO_CHANGE;
					switch (getType()) {
						case CREATE:
							return RefUpdate.Result.NEW;
						case UPDATE:
							return RefUpdate.Result.FAST_FORWARD;
						default:
							return RefUpdate.Result.FORCED;
					}
				case NOT_ATTEMPTED:
				case LOCK_FAILURE:
				case REJECTED_OTHER_REASON:
				// Every remaining status, including NOT_ATTEMPTED, is reported as LOCK_FAILURE.
				default:
					return RefUpdate.Result.LOCK_FAILURE;
			}
		}

		@Override
		public void setResult(Result status, String msg) {
			assignResult(TrackingRefUpdate.this, translateResult(status));
			super.setResult(status, msg);
		}

		@Override
		public void setResult(Result status) {
			assignResult(TrackingRefUpdate.this, translateResult(status));
			super.setResult(status);
		}

		@Override
		public void setResult(RefUpdate.Result status) {
			// Already a RefUpdate.Result, so it is stored without translation.
			assignResult(TrackingRefUpdate.this, status);
			super.setResult(status);
		}
	}
}
