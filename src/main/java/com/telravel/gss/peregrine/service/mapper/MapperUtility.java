/*
 * Static reflection helpers that read, write or type-check a bean property reached through a
 * dotted path such as "customer.address.city". Each public entry point splits the path on literal
 * dots and hands the parts to a recursive helper. The helper calls a no-argument getter for every
 * part but the last, then acts on the last part: it returns that part's setter parameter type,
 * calls its getter, or calls its setter. Getters and setters are found by name among the methods
 * the object's own class declares, using the get and set patterns below.
 */
package com.telravel.gss.peregrine.service.mapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Abstract with a private constructor, so it is used only through its static methods.
 */
public abstract class MapperUtility
{
    private static final Logger _log = Logger.getLogger(MapperUtility.class);

    //   make empty constructor private
    private MapperUtility()
    {
    }

    public static final Class getSetterType(Object o, String bean_property)
    {
        // split takes a regex, hence the escaped dot; "a.b" gives [a, b], and a path with no dot
        // gives a single field.
        String fields[] = bean_property.split( "\\." );
        return getSetterTypeHelper(o, fields, 0);
   }
    
    /**
     * index marks the path part handled on this level, and the recursion ends at the last part:
     * for "a.b", level 0 calls o.getA(), and level 1 looks up setB on the class of the result.
     */
    private static final Class getSetterTypeHelper(Object o, String fields[], int index)
    {
        try
        {
            Class objectClass = o.getClass();
            Method objectMethod = null;
            
            if( fields.length == (index + 1) )
            {
                // The fields are complete, return the setter argument type
                objectMethod = MapperUtility.getSetterFunction(objectClass, fields[index]);
                
                if( null == objectMethod )
                {
                     _log.error(String.format("%s does not have setter method for property='%s'", objectClass.getName(), fields[index]));
                    return null;
                }
                
                Class [] parameterTypes = objectMethod.getParameterTypes();
                
                if( parameterTypes.length != 1 )
                {
                     _log.error(String.format("%s::%s() does not require exactly 1 parameter", objectClass.getName(), fields[index]));
                    return null;
                }
                
                return parameterTypes[0]; 
            }
            else
            {
                // There are additional fields that have to be retrieved
                objectMethod = MapperUtility.getGetterFunction(objectClass, fields[index]);
                
                if( null == objectMethod )
                {
                     _log.error(String.format("%s does not have setter method for property='%s'", objectClass.getName(), fields[index]));
                    return null;
                }
                
                // The next level looks up methods on the runtime class of the returned object, not
                // on the getter's declared return type.
                Object result = objectMethod.invoke(o);
                return getSetterTypeHelper(result, fields, (index+1) );
            }
        }
        catch( IllegalAccessException exception )
        {
            // Reflection failures are logged at info level and reported as a null type, the same
            // result as a missing method.
            _log.info("IllegalAccessException found with Object="+o.toString(), exception);
        }
        catch( InvocationTargetException exception )
        {
            _log.info("InvocationTargetException found with Object="+o.toString(), exception);
        }
        
        return null;
    }

   /**
    * Returns the value of the last getter; Method.invoke boxes a primitive result, so an int
    * property comes back as an Integer.
    */
   public static final Object getProperty(Object o, String bean_property)
   {
       String fields[] = bean_property.split( "\\." );
       return getPropertyHelper(o, fields, 0);
   }
   
   private static final Object getPropertyHelper(Object o, String fields[], int index)
   {
       try
       {
           Class objectClass = o.getClass();
           Method objectMethod = null;
           
           if( fields.length == (index + 1) )
           {
               // The fields are complete, return the property value
               objectMethod = MapperUtility.getGetterFunction(objectClass, fields[index]);
               
               if( null == objectMethod )
               {
                    _log.error(String.format("%s does not have setter method for property='%s'", objectClass.getName(), fields[index]));
                   return null;
               }
               
               // A null return can mean a null property value as well as a failed lookup; only the
               // log tells the two apart.
               return objectMethod.invoke(o);
           }
           else
           {
               // There are additional fields that have to be retrieved
               objectMethod = MapperUtility.getGetterFunction(objectClass, fields[index]);
               
               if( null == objectMethod )
               {
                    _log.error(String.format("%s does not have setter method for property='%s'", objectClass.getName(), fields[index]));
                   return null;
               }
               
               Object result = objectMethod.invoke(o);
               return getPropertyHelper(result, fields, (index+1) );
           }
       }
       catch( IllegalAccessException exception )
       {
           _log.info("IllegalAccessException found with Object="+o.toString(), exception);
       }
       catch( InvocationTargetException exception )
       {
           _log.info("InvocationTargetException found with Object="+o.toString(), exception);
       }
       
       return null;
   }

    /**
     * Each primitive overload boxes its value and shares setPropertyHelper. Method.invoke unboxes
     * the value and widens it if needed for a primitive setter, so setProperty(o, "count", 5) can
     * reach setCount(int) or setCount(long). A type the setter cannot take makes invoke throw
     * IllegalArgumentException, which is not caught here.
     */
    public static final boolean setProperty(Object o, String bean_property, int new_value )
    {
        String fields[] = bean_property.split( "\\." );
        return setPropertyHelper(o, fields, new Integer(new_value), 0);
    }
    
    public static final boolean setProperty(Object o, String bean_property, long new_value )
    {
        String fields[] = bean_property.split( "\\." );
        return setPropertyHelper(o, fields, new Long(new_value), 0);
    }
    
    public static final boolean setProperty(Object o, String bean_property, float new_value )
    {
        String fields[] = bean_property.split( "\\." );
        return setPropertyHelper(o, fields, new Float(new_value), 0);
    }
    
    public static final boolean setProperty(Object o, String bean_property, double new_value )
    {
        String fields[] = bean_property.split( "\\." );
        return setPropertyHelper(o, fields, new Double(new_value), 0);
    }
    
    public static final boolean setProperty(Object o, String bean_property, boolean new_value )
    {
        String fields[] = bean_property.split( "\\." );
        return setPropertyHelper(o, fields, new Boolean(new_value), 0);
    }
    
    public static final boolean setProperty(Object o, String bean_property, byte new_value )
    {
        String fields[] = bean_property.split( "\\." );
        return setPropertyHelper(o, fields, new Byte(new_value), 0);
    }
    
    public static final boolean setProperty(Object o, String bean_property, char new_value )
    {
        String fields[] = bean_property.split( "\\." );
        return setPropertyHelper(o, fields, new Character(new_value), 0);
    }
    
    /**
     * Passes the value through as it is, so a null can only reach a setter whose parameter is a
     * reference type.
     */
    public static final boolean setProperty(Object o, String bean_property, Object new_value )
    {
        String fields[] = bean_property.split( "\\." );
        return setPropertyHelper(o, fields, new_value, 0);
    }
    
    /**
     * Walks the path like the other helpers and returns true once the final setter call completes;
     * it returns false when a method is missing or reflection access fails.
     */
    private static final boolean setPropertyHelper(Object o, String fields[], Object new_value, int index)
    {
        try
        {
            Class objectClass = o.getClass();
            Method objectMethod = null;
            
            if( fields.length == (index + 1) )
            {
                // The fields are complete, invoke the setter with the new value
                objectMethod = MapperUtility.getSetterFunction(objectClass, fields[index]);
                
                if( null == objectMethod )
                {
                     _log.error(String.format("%s does not have setter method for property='%s'", objectClass.getName(), fields[index]));
                    return false;
                }
                
                // The setter's own return value is ignored; exceptions it throws arrive wrapped in
                // InvocationTargetException and are logged below.
                objectMethod.invoke(o, new_value);
                
                return true;
            }
            else
            {
                // There are additional fields that have to be retrieved
                objectMethod = MapperUtility.getGetterFunction(objectClass, fields[index]);
                
                if( null == objectMethod )
                {
                     _log.error(String.format("%s does not have setter method for property='%s'", objectClass.getName(), fields[index]));
                    return false;
                }
                
                Object result = objectMethod.invoke(o);
                return setPropertyHelper(result, fields, new_value, (index+1));
            }
        }
        catch( IllegalAccessException exception )
        {
            _log.info("IllegalAccessException found with Object="+o.toString(), exception);
        }
        catch( InvocationTargetException exception )
        {
            _log.info("InvocationTargetException found with Object="+o.toString(), exception);
        }
        
        return false;
    }
    
    
    /**
     * Prefixes get and upper-cases only the first letter, so "firstName" becomes "getFirstName";
     * the property must be at least one character long, since substring(0, 1) throws on an empty
     * string.
     */
    public static final String formatGetterName(String bean_property)
    {
        StringBuilder value = new StringBuilder();
        
        value.append("get");
        value.append( bean_property.substring(0, 1).toUpperCase() );
        value.append( bean_property.substring(1) );

        return value.toString();
    }

    /**
     * Same rule with a set prefix: "city" becomes "setCity".
     */
    public static final String formatSetterName( String bean_property )
    {
        StringBuilder value = new StringBuilder();
        
        value.append("set");
        value.append( bean_property.substring(0, 1).toUpperCase() );
        value.append( bean_property.substring(1) );

        return value.toString();
    }

    /**
     * 
     * @param c - The class to retrieve the getter method from
     * @param bean_property The property for which to retreive the getter
     */
    public static final Method getGetterFunction(Class c, String bean_property)
    {
        // Returns the first declared getter whose name equals the formatted one, or null; boolean
        // properties read through an is prefix are not matched.
        List<Method> methods = findGetterFunctions(c);
        Method method = null;
        String function_name = formatGetterName(bean_property);
        
        for( int counter = 0; counter < methods.size(); counter++ )
        {
            if( methods.get(counter).getName().equals(function_name) )
            {
                method = methods.get(counter);
                break;
            }
        }
        
        return method;
    }
    
    public static final Method getSetterFunction( Class c, String bean_property )
    {
        // Only one-parameter methods are candidates. If the class declares two overloads, such as
        // setCount(int) and setCount(String), whichever getDeclaredMethods lists first is used,
        // and that order is unspecified.
        List<Method> methods = findSetterFunctions(c);
        Method method = null;
        String function_name = formatSetterName(bean_property);
        
        for( int counter = 0; counter < methods.size(); counter++ )
        {
            if( methods.get(counter).getName().equals(function_name) )
            {
                method = methods.get(counter);
                break;
            }
        }
        
        return method;
    }
    
    public static final List<Method> findGetterFunctions(Class c)
    {
        // getDeclaredMethods covers the public and non-public methods of this class only, so
        // inherited getters are never found; a non-public match fails on invoke with
        // IllegalAccessException, which the helpers log.
        Method all_methods[] = c.getDeclaredMethods();
        Vector<Method> methods = new Vector<Method>();
        String method_name = null;
        Method current_method = null;
        
        for( int counter = 0; counter < all_methods.length; counter++ )
        {
            current_method = all_methods[ counter ];
            // A name qualifies when it has more than three characters, starts with get and has an
            // ASCII capital as its fourth letter, and when the method takes no arguments: getName
            // passes, while get, getname and getName(int) do not.
            method_name = current_method.getName();
            
            // Match the pattern
            // get<UpperCaseChar>
            
            if( method_name.length() > 3 &&
                'g' == method_name.charAt(0) &&
                'e' == method_name.charAt(1) &&
                't' == method_name.charAt(2) &&
                method_name.charAt(3) >= 'A' &&
                method_name.charAt(3) <= 'Z' &&
                current_method.getParameterTypes() != null &&
                current_method.getParameterTypes().length == 0 )
            {
                methods.add( all_methods[counter] );
            }
        }

        return methods;
    }

    public static final List<Method> findSetterFunctions(Class c)
    {
        Method all_methods[] = c.getDeclaredMethods();
        Vector<Method> methods = new Vector<Method>();
        String method_name = null;
        Method current_method = null;
        
        for( int counter = 0; counter < all_methods.length; counter++ )
        {
            current_method = all_methods[ counter ];
            // Setters need exactly one parameter: setCity(String) qualifies, while setup() and
            // setCity(String, int) do not.
            method_name = current_method.getName();
            
            // Match the pattern
            // set<UpperCaseChar>
            
            if( method_name.length() > 3 &&
                's' == method_name.charAt(0) &&
                'e' == method_name.charAt(1) &&
                't' == method_name.charAt(2) &&
                method_name.charAt(3) >= 'A' &&
                method_name.charAt(3) <= 'Z' &&
                current_method.getParameterTypes() != null &&
                current_method.getParameterTypes().length == 1 )
            {
                methods.add( all_methods[counter] );
            }
        }
        
        return methods;
    }
}
