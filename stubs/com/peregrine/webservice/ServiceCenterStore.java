/*
 * Stand-in for the HP ServiceCenter 6.2 server behind the Axis ports: a small in-memory
 * ServiceCenter shared by every port object of the JVM (static, thread-safe). It keeps incidents
 * ("IM" + number), interactions ("SD" + number) and the relations between records.
 *
 * Every answer carries a return code, a status and a message: 0 and SUCCESS when the operation
 * was done; 9 (no such record) or 51 (a required field or key is missing, or the record is in the
 * wrong state) and FAILURE otherwise. Records are copied in and out, so callers never share them.
 */
package com.peregrine.webservice;

import com.peregrine.webservice.common.DateTimeType;
import com.peregrine.webservice.common.MessageType;
import com.peregrine.webservice.common.MessagesType;
import com.peregrine.webservice.common.StatusType;
import com.peregrine.webservice.common.StringType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers every operation from static maps held in this JVM's memory. The records are shared by
 * all port objects and last only while the JVM runs, unlike the real server, which keeps them in
 * its database. Incidents, interactions and relations are all handled by a few generic routines
 * that read and write fields by reflection.
 */
final class ServiceCenterStore {

	/**
	 * Only these three return codes are ever sent, while the real server has more for other
	 * outcomes.
	 */
	private static final BigDecimal RC_SUCCESS = BigDecimal.ZERO;
	private static final BigDecimal RC_NOT_FOUND = new BigDecimal(9);
	private static final BigDecimal RC_INVALID = new BigDecimal(51);

	private static final String OPEN = "Open";
	private static final String CLOSED = "Closed";

	/** One kind of record: its name, id prefix, id and status fields, and the field a new one needs. */
	private static final class Kind<T> {
		final String name;
		final String prefix;
		final String idField;
		final String statusField;
		final String requiredField;
		final Map<String, T> records = new LinkedHashMap<String, T>();
		int lastNumber = 10000;

		Kind(String name, String prefix, String idField, String statusField, String requiredField) {
			this.name = name;
			this.prefix = prefix;
			this.idField = idField;
			this.statusField = statusField;
			this.requiredField = requiredField;
		}
	}

	/** The outcome of one operation and the record it concerns (a copy, or null). */
	private static final class Reply<T> {
		final BigDecimal code;
		final String text;
		final T record;

		Reply(BigDecimal code, String text, T record) {
			this.code = code;
			this.text = text;
			this.record = record;
		}

		MessagesType messages() {
			return new MessagesType(new MessageType[] { new MessageType(text) });
		}

		StatusType status() {
			return code.signum() == 0 ? StatusType.SUCCESS : StatusType.FAILURE;
		}
	}

	private static final Kind<IncidentInstanceType> INCIDENTS =
			new Kind<IncidentInstanceType>("Incident", "IM", "incidentID", "IMTicketStatus", "briefDescription");
	private static final Kind<InteractionInstanceType> INTERACTIONS =
			new Kind<InteractionInstanceType>("Interaction", "SD", "callID", "status", "description");
	private static final List<ScrelationInstanceType> RELATIONS = new ArrayList<ScrelationInstanceType>();

	private ServiceCenterStore() {
	}

	/* ---------------------------------------------------------------- incidents */

	static synchronized CreateIncidentResponse createIncident(CreateIncidentRequest request, String user) {
		Reply<IncidentInstanceType> reply = create(INCIDENTS, instance(request.getModel()), user);
		return new CreateIncidentResponse(incidentModel(reply.record), reply.messages(), reply.text, reply.status(), reply.code);
	}

	static synchronized UpdateIncidentResponse updateIncident(UpdateIncidentRequest request, String user) {
		Reply<IncidentInstanceType> reply = update(INCIDENTS, incidentId(request.getModel()), instance(request.getModel()), user, null);
		return new UpdateIncidentResponse(incidentModel(reply.record), reply.messages(), reply.text, reply.status(), reply.code);
	}

	static synchronized ReopenIncidentResponse reopenIncident(ReopenIncidentRequest request, String user) {
		Reply<IncidentInstanceType> reply = update(INCIDENTS, incidentId(request.getModel()), instance(request.getModel()), user, OPEN);
		return new ReopenIncidentResponse(incidentModel(reply.record), reply.messages(), reply.text, reply.status(), reply.code);
	}

	static synchronized CloseIncidentResponse closeIncident(CloseIncidentRequest request, String user) {
		Reply<IncidentInstanceType> reply = update(INCIDENTS, incidentId(request.getModel()), instance(request.getModel()), user, CLOSED);
		if (reply.record != null) {
			// the solution sent with the close becomes the incident's resolution details
			IncidentInstanceType record = INCIDENTS.records.get(id(reply.record.getIncidentID()));
			StringType[] solution = record.getSolution() == null ? new StringType[0] : record.getSolution().getSolution();
			record.setResolutionDetails(new IncidentInstanceTypeResolutionDetails(solution));
			reply = new Reply<IncidentInstanceType>(reply.code, reply.text, copy(record));
		}
		return new CloseIncidentResponse(incidentModel(reply.record), reply.messages(), reply.text, reply.status(), reply.code);
	}

	static synchronized RetrieveIncidentResponse retrieveIncident(RetrieveIncidentRequest request) {
		Reply<IncidentInstanceType> reply = find(INCIDENTS, incidentId(request.getModel()));
		return new RetrieveIncidentResponse(incidentModel(reply.record), reply.messages(), reply.text, reply.status(), reply.code);
	}

	static synchronized RetrieveIncidentListResponse retrieveIncidentList(RetrieveIncidentListRequest request) {
		List<String> ids = new ArrayList<String>();
		for (IncidentKeysType keys : request.getKeys()) {
			ids.add(keys == null ? null : id(keys.getIncidentID()));
		}
		List<IncidentInstanceType> found = new ArrayList<IncidentInstanceType>();
		Reply<?> reply = list(INCIDENTS, ids, found, new IncidentInstanceType());
		return new RetrieveIncidentListResponse(found.toArray(new IncidentInstanceType[0]), reply.messages(), reply.text,
				reply.status(), reply.code);
	}

	static synchronized RetrieveIncidentKeysListResponse retrieveIncidentKeysList(RetrieveIncidentKeysListRequest request) {
		IncidentModelType model = request.getModel();
		List<String> ids = new ArrayList<String>();
		Reply<?> reply = search(INCIDENTS, instance(model), model == null || model.getKeys() == null ? null : model.getKeys().getQuery(), ids);
		IncidentKeysType[] keys = new IncidentKeysType[ids.size()];
		for (int index = 0; index < keys.length; index++) {
			keys[index] = new IncidentKeysType(new StringType(ids.get(index)), null);
		}
		return new RetrieveIncidentKeysListResponse(keys, reply.messages(), reply.text, reply.status(), reply.code);
	}

	/* ---------------------------------------------------------------- interactions */

	static synchronized CreateInteractionResponse createInteraction(CreateInteractionRequest request, String user) {
		Reply<InteractionInstanceType> reply = create(INTERACTIONS, instance(request.getModel()), user);
		return new CreateInteractionResponse(interactionModel(reply.record), reply.messages(), reply.text, reply.status(), reply.code);
	}

	static synchronized UpdateInteractionResponse updateInteraction(UpdateInteractionRequest request, String user) {
		Reply<InteractionInstanceType> reply = update(INTERACTIONS, callId(request.getModel()), instance(request.getModel()), user, null);
		return new UpdateInteractionResponse(interactionModel(reply.record), reply.messages(), reply.text, reply.status(), reply.code);
	}

	static synchronized CloseInteractionResponse closeInteraction(CloseInteractionRequest request, String user) {
		Reply<InteractionInstanceType> reply = update(INTERACTIONS, callId(request.getModel()), instance(request.getModel()), user, CLOSED);
		return new CloseInteractionResponse(interactionModel(reply.record), reply.messages(), reply.text, reply.status(), reply.code);
	}

	/**
	 * Attachments are never returned. The request's attachment flags have no getter in the stub
	 * and are not read, whereas the real server sends attachment information or data when they are
	 * set.
	 */
	static synchronized RetrieveInteractionResponse retrieveInteraction(RetrieveInteractionRequest request) {
		Reply<InteractionInstanceType> reply = find(INTERACTIONS, callId(request.getModel()));
		return new RetrieveInteractionResponse(interactionModel(reply.record), reply.messages(), reply.text, reply.status(), reply.code);
	}

	static synchronized RetrieveInteractionListResponse retrieveInteractionList(RetrieveInteractionListRequest request) {
		List<String> ids = new ArrayList<String>();
		for (InteractionKeysType keys : request.getKeys()) {
			ids.add(keys == null ? null : id(keys.getCallID()));
		}
		List<InteractionInstanceType> found = new ArrayList<InteractionInstanceType>();
		Reply<?> reply = list(INTERACTIONS, ids, found, new InteractionInstanceType());
		return new RetrieveInteractionListResponse(found.toArray(new InteractionInstanceType[0]), reply.messages(), reply.text,
				reply.status(), reply.code);
	}

	static synchronized RetrieveInteractionKeysListResponse retrieveInteractionKeysList(RetrieveInteractionKeysListRequest request) {
		InteractionModelType model = request.getModel();
		List<String> ids = new ArrayList<String>();
		Reply<?> reply = search(INTERACTIONS, instance(model), model == null || model.getKeys() == null ? null : model.getKeys().getQuery(), ids);
		InteractionKeysType[] keys = new InteractionKeysType[ids.size()];
		for (int index = 0; index < keys.length; index++) {
			keys[index] = new InteractionKeysType(new StringType(ids.get(index)), null);
		}
		return new RetrieveInteractionKeysListResponse(keys, reply.messages(), reply.text, reply.status(), reply.code);
	}

	/* ---------------------------------------------------------------- relations */

	static synchronized CreateScrelationResponse createScrelation(CreateScrelationRequest request) {
		ScrelationInstanceType given = request.getModel() == null ? null : request.getModel().getInstance();
		String source = given == null ? null : id(given.getSource());
		String depend = given == null ? null : id(given.getDepend());
		BigDecimal code = RC_SUCCESS;
		String text;
		if (source == null || depend == null) {
			code = RC_INVALID;
			text = "Relation not created: the required fields source and depend are both needed";
		} else if (!exists(source) || !exists(depend)) {
			code = RC_NOT_FOUND;
			text = String.format("Relation not created: no record %s", exists(source) ? depend : source);
		} else {
			RELATIONS.add(copy(given));
			text = String.format("Record %s related to record %s", source, depend);
		}
		Reply<ScrelationInstanceType> reply = new Reply<ScrelationInstanceType>(code, text, null);
		ScrelationModelType model = null;
		if (code.signum() == 0) {
			ScrelationKeysType keys = new ScrelationKeysType();
			keys.setSource(new StringType(source));
			model = new ScrelationModelType(keys, copy(given));
		}
		return new CreateScrelationResponse(model, reply.messages(), reply.text, reply.status(), reply.code);
	}

	private static boolean exists(String id) {
		return INCIDENTS.records.containsKey(id) || INTERACTIONS.records.containsKey(id);
	}

	/* ---------------------------------------------------------------- the operations */

	private static <T extends Serializable> Reply<T> create(Kind<T> kind, T given, String user) {
		if (given == null || isBlank(get(given, kind.requiredField))) {
			return new Reply<T>(RC_INVALID, String.format("%s not created: the required field %s is missing", kind.name,
					kind.requiredField), null);
		}
		// The user name is only recorded in openedBy and never checked, unlike the real server,
		// which runs each call as the logged-in operator under that operator's rights.
		T record = copy(given);
		String id = kind.prefix + (++kind.lastNumber);
		set(record, kind.idField, new StringType(id));
		set(record, kind.statusField, new StringType(OPEN));
		set(record, "openTime", new DateTimeType(Calendar.getInstance()));
		set(record, "openedBy", user == null ? null : new StringType(user));
		kind.records.put(id, record);
		return new Reply<T>(RC_SUCCESS, String.format("%s %s created", kind.name, id), copy(record));
	}

	/**
	 * Merges the given fields into the record (journal lines are appended) as the user. A new status
	 * of Open reopens a closed record, Closed closes an open one; null leaves the status alone.
	 */
	private static <T extends Serializable> Reply<T> update(Kind<T> kind, String id, T given, String user, String newStatus) {
		Reply<T> found = find(kind, id);
		if (found.record == null) {
			return found;
		}
		T record = kind.records.get(id);
		boolean closed = CLOSED.equals(String.valueOf(get(record, kind.statusField)));
		if (OPEN.equals(newStatus) && !closed) {
			return new Reply<T>(RC_INVALID, String.format("%s %s is not closed, so it cannot be reopened", kind.name, id), null);
		}
		if (CLOSED.equals(newStatus) && closed) {
			return new Reply<T>(RC_INVALID, String.format("%s %s is already closed", kind.name, id), null);
		}
		if (given != null) {
			merge(record, given);
		}
		StringType by = user == null ? null : new StringType(user);
		String done = "updated";
		if (OPEN.equals(newStatus)) {
			set(record, kind.statusField, new StringType(OPEN));
			set(record, "closeTime", null);
			set(record, "closedBy", null);
			done = "reopened";
		} else if (CLOSED.equals(newStatus)) {
			set(record, kind.statusField, new StringType(CLOSED));
			set(record, "closeTime", new DateTimeType(Calendar.getInstance()));
			set(record, "closedBy", by);
			done = "closed";
		}
		set(record, "updatedBy", by);
		return new Reply<T>(RC_SUCCESS, String.format("%s %s %s", kind.name, id, done), copy(record));
	}

	private static <T extends Serializable> Reply<T> find(Kind<T> kind, String id) {
		if (id == null) {
			return new Reply<T>(RC_INVALID, String.format("The required key %s is missing", kind.idField), null);
		}
		T record = kind.records.get(id);
		if (record == null) {
			return new Reply<T>(RC_NOT_FOUND, String.format("No %s %s", kind.name.toLowerCase(), id), null);
		}
		return new Reply<T>(RC_SUCCESS, String.format("%s %s retrieved", kind.name, id), copy(record));
	}

	/**
	 * Copies the records of the ids into found. An unknown id gives a record holding only its id (no
	 * open time); when no id is known at all, the answer is a failure.
	 */
	private static <T extends Serializable> Reply<T> list(Kind<T> kind, List<String> ids, List<T> found, T empty) {
		int known = 0;
		StringBuilder unknown = new StringBuilder();
		for (String id : ids) {
			T record = id == null ? null : kind.records.get(id);
			if (record != null) {
				found.add(copy(record));
				known++;
			} else {
				T placeholder = copy(empty);
				set(placeholder, kind.idField, id == null ? null : new StringType(id));
				found.add(placeholder);
				unknown.append(unknown.length() == 0 ? "" : ", ").append(id);
			}
		}
		if (known == 0 && !ids.isEmpty()) {
			return new Reply<T>(RC_NOT_FOUND, String.format("No %s %s", kind.name.toLowerCase(), unknown), null);
		}
		String text = String.format("%d %s record(s) retrieved", known, kind.name.toLowerCase());
		if (unknown.length() > 0) {
			text += String.format("; no %s %s", kind.name.toLowerCase(), unknown);
		}
		return new Reply<T>(RC_SUCCESS, text, null);
	}

	/**
	 * Adds to ids the id of every record whose fields equal the non-null fields of the given
	 * instance and the query: name=value terms (value optionally quoted) joined by "and".
	 */
	private static <T extends Serializable> Reply<T> search(Kind<T> kind, T given, String query, List<String> ids) {
		Map<String, String> criteria = new LinkedHashMap<String, String>();
		if (given != null) {
			for (Field field : fields(given.getClass())) {
				Object value = get(given, field.getName());
				if (value != null && lines(value) == null) {
					criteria.put(field.getName(), value.toString());
				}
			}
		}
		// Only name=value terms joined by "and" are read, and they are matched as exact text after
		// one pair of quotes is dropped. ServiceCenter's own query language also has "or" and
		// other operators. Here those either fail as an invalid term (a>b has no =) or become part
		// of a value (a=b or c=d looks for the text "b or c=d").
		if (query != null && query.trim().length() > 0) {
			for (String term : query.trim().split("(?i)\\s+and\\s+")) {
				int equals = term.indexOf('=');
				Field field = equals < 0 ? null : field(kind, term.substring(0, equals).trim());
				if (field == null) {
					return new Reply<T>(RC_INVALID, String.format("Invalid query term '%s'", term), null);
				}
				String value = term.substring(equals + 1).trim();
				if (value.length() > 1 && (value.startsWith("\"") && value.endsWith("\"") || value.startsWith("'") && value.endsWith("'"))) {
					value = value.substring(1, value.length() - 1);
				}
				criteria.put(field.getName(), value);
			}
		}
		for (Map.Entry<String, T> entry : kind.records.entrySet()) {
			boolean match = true;
			for (Map.Entry<String, String> criterion : criteria.entrySet()) {
				Object stored = get(entry.getValue(), criterion.getKey());
				match &= stored != null && criterion.getValue().equals(stored.toString());
			}
			if (match) {
				ids.add(entry.getKey());
			}
		}
		return new Reply<T>(RC_SUCCESS, String.format("%d %s record(s) found", ids.size(), kind.name.toLowerCase()), null);
	}

	private static Field field(Kind<?> kind, String name) {
		Class<?> type = kind == INCIDENTS ? IncidentInstanceType.class : InteractionInstanceType.class;
		for (Field field : fields(type)) {
			if (field.getName().equalsIgnoreCase(name)) {
				return field;
			}
		}
		return null;
	}

	/* ---------------------------------------------------------------- helpers */

	private static IncidentModelType incidentModel(IncidentInstanceType record) {
		return record == null ? null
				: new IncidentModelType(new IncidentKeysType(new StringType(id(record.getIncidentID())), null), record);
	}

	private static InteractionModelType interactionModel(InteractionInstanceType record) {
		return record == null ? null
				: new InteractionModelType(new InteractionKeysType(new StringType(id(record.getCallID())), null), record);
	}

	private static IncidentInstanceType instance(IncidentModelType model) {
		return model == null ? null : model.getInstance();
	}

	private static InteractionInstanceType instance(InteractionModelType model) {
		return model == null ? null : model.getInstance();
	}

	private static String incidentId(IncidentModelType model) {
		return model == null || model.getKeys() == null ? null : id(model.getKeys().getIncidentID());
	}

	private static String callId(InteractionModelType model) {
		return model == null || model.getKeys() == null ? null : id(model.getKeys().getCallID());
	}

	/** The trimmed text of a key, null when it is blank. */
	private static String id(StringType value) {
		return isBlank(value) ? null : value.get_value().trim();
	}

	private static boolean isBlank(Object value) {
		if (value instanceof StringType) {
			value = ((StringType) value).get_value();
		}
		if (value == null) {
			return true;
		}
		Object[] lines = lines(value);
		if (lines != null) {
			for (Object line : lines) {
				if (!isBlank(line)) {
					return false;
				}
			}
			return true;
		}
		return value.toString().trim().length() == 0;
	}

	/**
	 * Copies the non-null fields of given into record. Holders with no lines are skipped; journal
	 * lines are appended (one line per text line) instead of replaced.
	 */
	private static void merge(Object record, Object given) {
		for (Field field : fields(record.getClass())) {
			Object value = get(given, field.getName());
			Object[] lines = value == null ? null : lines(value);
			if (value == null || lines != null && lines.length == 0) {
				continue;
			}
			value = copy((Serializable) value);
			if ("journalUpdates".equals(field.getName())) {
				List<Object> all = new ArrayList<Object>();
				Object old = get(record, field.getName());
				if (old != null) {
					for (Object line : lines(old)) {
						all.add(line);
					}
				}
				for (Object line : lines) {
					for (String text : String.valueOf(line).split("\r?\n")) {
						all.add(new StringType(text));
					}
				}
				Field linesField = linesField(value.getClass());
				Object array = Array.newInstance(linesField.getType().getComponentType(), all.size());
				for (int index = 0; index < all.size(); index++) {
					Array.set(array, index, all.get(index));
				}
				setField(value, linesField, array);
			}
			set(record, field.getName(), value);
		}
	}

	/** The lines of a holder (a class whose only field is an array), else null. */
	private static Object[] lines(Object holder) {
		Field field = linesField(holder.getClass());
		if (field == null) {
			return null;
		}
		try {
			Object[] lines = (Object[]) field.get(holder);
			return lines == null ? new Object[0] : lines;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field linesField(Class<?> type) {
		if (!type.getName().startsWith("com.peregrine.webservice.")) {
			return null;
		}
		List<Field> fields = fields(type);
		return fields.size() == 1 && fields.get(0).getType().isArray() ? fields.get(0) : null;
	}

	private static List<Field> fields(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : type.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static Object get(Object bean, String name) {
		try {
			Field field = bean.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(bean);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void set(Object bean, String name, Object value) {
		try {
			setField(bean, bean.getClass().getDeclaredField(name), value);
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void setField(Object bean, Field field, Object value) {
		try {
			field.setAccessible(true);
			field.set(bean, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A deep copy, made by serialization. */
	@SuppressWarnings("unchecked")
	private static <T extends Serializable> T copy(T value) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(value);
			out.close();
			return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
