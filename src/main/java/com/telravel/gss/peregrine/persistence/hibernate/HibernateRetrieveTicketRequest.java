package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractRetrieveTicketRequest;
import com.telravel.gss.peregrine.persistence.IRetrieveTicketRequest;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class HibernateRetrieveTicketRequest extends AbstractRetrieveTicketRequest
{
	private static final long serialVersionUID = 1210003482117L;
	
	private static Logger _log = null;

	//
	// Static variables, to provide access to queries etc
	//
	public static final String HibernateClassName = HibernateRetrieveTicketRequest.class.getName();
	public static final Class HibernateClass = HibernateRetrieveTicketRequest.class;

	// Finder queries
	protected static String QuerySelectAll = null;
	protected static String QuerySelectAllCount = null;
	
	static
	{
		// Outside a WebLogic server this helper class is absent, which shows up as
		// NoClassDefFoundError. That is an Error, so it is caught apart from Exception; either way
		// a plain Log4j logger is used.
		try
		{
			_log = weblogic.logging.log4j.Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError ncdfe)
		{
			_log = Logger.getLogger(HibernateRetrieveTicketRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateRetrieveTicketRequest.class,
					ncdfe.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger(HibernateRetrieveTicketRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateRetrieveTicketRequest.class,
					e.getMessage()));
		}

		// The entity is named by its fully qualified class name, so moving or renaming this class
		// changes both queries.
		QuerySelectAll = String.format("FROM %s", HibernateClassName);
		{
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT count (*) FROM ");
			sb.append(HibernateClassName);
			QuerySelectAllCount = sb.toString();
		}

		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}

	/**
	 * Returns a List of all data items.
	 * 
	 * @return List of Data Items
	 */
	@SuppressWarnings("unchecked")
	public final static List<IRetrieveTicketRequest> selectAll()
	{
		List<IRetrieveTicketRequest> list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{

			query = session.createQuery(QuerySelectAll);
			list = query.list();

			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return list;
	}

	/**
	 * Returns the total number of rows available in this table.
	 * 
	 * @return number of data items available
	 */
	public final static int selectCountAll()
	{
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try
		{

			// An HQL count(*) yields a Long, which is narrowed to int here.
			num_records = (int)((Long)session.createQuery(QuerySelectAllCount).uniqueResult()).longValue();

			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return num_records;
	}

	/**
	 * Static finder to return a data item based on its specified RowID.
	 * 
	 * @param row_id
	 *            - the RowID of the data item you want to retrieve
	 * 
	 * @return the populated data item
	 */
	public final static IRetrieveTicketRequest select(String row_id)
	{
		if (_log.isInfoEnabled())
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));

		IRetrieveTicketRequest object = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
			// Looks up by identifier and gives null when no row has it.
			object = (HibernateRetrieveTicketRequest)session.get(HibernateClass, row_id);
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		// Return the object
		return object;
	}

	/**
	 * Static inserter-updater to store new items or update existing items in the data base
	 * 
	 * @param object
	 *            - the data item you want to persist to the database
	 * @return true if this was an update, false if it was an insert
	 */
	public final static boolean insertOrUpdate(IRetrieveTicketRequest object)
	{
		IRetrieveTicketRequest data = null;
		boolean was_update = false;

		// Declare the connection
		Session session;
		Transaction tx;

		// The object must not be null. With a null RequestID the object is always inserted.
		// Otherwise the RequestID is used as the identifier through select, in a transaction
		// committed before this write starts.
		if (null != object.getRequestID())
			data = select(object.getRequestID());
		if (null != data)
		{
			// Lets do an update
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
				// The loaded instance takes the new values and is the one updated. The passed object
				// stays detached.
				data.setValue(object);
				session.update(data);
				tx.commit();
			}
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
			was_update = true;
		}
		else
		{
			// Lets do an insert
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
				session.save(object);
				tx.commit();
			}
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
			was_update = false;
		}

		return was_update;
	}

	/**
	 * Static delete method to remove an object from the database.
	 * 
	 * @param object
	 * 	- the data item you want to delete
	 * @return true if the object was deleted, false if it was not deleted
	 */
	public static boolean delete(IRetrieveTicketRequest object)
	{
		IRetrieveTicketRequest data = null;

		// Declare the connection
		Session session;
		Transaction tx;

		// A null object, or one with no stored row, falls through to the error log and returns
		// false.
		if (null != object && null != object.getRequestID())
			data = select(object.getRequestID());
		if (null != data)
		{
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
				// Deletes the instance loaded by select, not the object passed in.
				session.delete(data);
				tx.commit();
			}
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
			return true;
		}
		
		StringBuilder m = new StringBuilder();
		m.append(HibernateRetrieveTicketRequest.class.getName());
		m.append("::delete() - attempted to delete null object");
		_log.error(m.toString());
		return false;
	}

	/**
	 * Simple method to get a new instance of the IRetrieveTicketRequest object.
	 */
	public final static IRetrieveTicketRequest createNewObject()
	{
		Object object = null;
		try
		{
			// Needs an accessible no-argument constructor. If construction fails, the error is
			// logged and null is returned.
			object = HibernateClass.newInstance();
			return (IRetrieveTicketRequest)object;
		}
		catch (InstantiationException e)
		{
			_log.error("Could not instantiate class: " + HibernateClassName, e);
		}
		catch (IllegalAccessException e)
		{
			_log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, e);
		}

		return null;
	}
}
