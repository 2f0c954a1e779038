/*
 * Converts flat argument arrays of alternating names and values into maps, and splits delimited
 * strings into lists. Elements are taken two at a time, the first as the name and the next as its
 * value; a name with no value after it throws IllegalArgumentException. The overloads that take a
 * list of valid names also reject unknown names. The map-returning overloads fill a fresh HashMap
 * through the matching fill method.
 */
package com.telravel.gss.peregrine.service.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class ArgumentUtility
{
  public static void parseArguments(
    String[ ] arguments, List<String> validArguments, Map<String, String> argumentValues
  )
  {
    // An empty array passes only when no names are required: {} with ["-u"] throws, {} with []
    // leaves the map unchanged.
    if( ( arguments.length == 0 ) && ( validArguments.size( ) != 0 ) )
    {
      throw( new IllegalArgumentException( "No arguments given." ) );
    }

    for( int index = 0; index < arguments.length; index++ )
    {
      String argument = arguments[index];
      String value = null;

      // Together with the loop increment this consumes two elements per pass; {"-u","bob","-p"}
      // stores -u=bob, then throws because "-p" has no value.
      index++;

      if( index >= arguments.length )
      {
        throw( new IllegalArgumentException( "No value for argument '" + argument + "' provided." ) );
      }

      value = arguments[index];

      // The value is checked before the name, so a trailing unknown name reports a missing value;
      // pairs stored before a throw stay in the map, and a repeated name keeps its last value.
      if( !validArguments.contains( argument ) )
      {
        throw( new IllegalArgumentException( "Invalid argument '" + argument + "'." ) );
      }

      argumentValues.put( argument, value );
    }
  }

  public static HashMap<String, String> stringArrayToHashMap( String[ ] arguments )
  {
    HashMap<String, String> returnArgsMap = new HashMap<String, String>( );

    for( int index = 0; index < arguments.length; index++ )
    {
      String argument = arguments[index];
      String value = null;

      index++;

      if( index >= arguments.length )
      {
        throw( new IllegalArgumentException( "No value for argument '" + argument + "' provided." ) );
      }

      value = arguments[index];

      returnArgsMap.put( argument, value );
    }

    return( returnArgsMap );
  }

  public static HashMap<String, String> parseArguments( String[ ] arguments, List<String> validArguments )
  {
    HashMap<String, String> returnArgsMap = new HashMap<String, String>( );

    parseArguments( arguments, validArguments, returnArgsMap );

    return( returnArgsMap );
  }

  /**
   * Same pairing as above, with no name check and no error on an empty array.
   */
  public static void parseArguments( String[ ] arguments, Map<String, String> argumentValues )
  {
    for( int index = 0; index < arguments.length; index++ )
    {
      String argument = arguments[index];
      String value = null;

      index++;

      if( index >= arguments.length )
      {
        throw( new IllegalArgumentException( "No value for argument '" + argument + "' provided." ) );
      }

      value = arguments[index];
      argumentValues.put( argument, value );
    }
  }

  public static HashMap<String, String> parseArguments( String[ ] arguments )
  {
    HashMap<String, String> returnArgsMap = new HashMap<String, String>( );

    parseArguments( arguments, returnArgsMap );

    return( returnArgsMap );
  }

  public static List<String> parseValueList( String valueList, String delimiter )
  {
    List<String> vList = new ArrayList<String>( );
    // Each character of delimiter is a separator and empty tokens are skipped, so "a,,b" with ","
    // gives [a, b], and "a;b,c" with ",;" gives [a, b, c].
    StringTokenizer tokenizer = new StringTokenizer( valueList, delimiter );
    while( tokenizer.hasMoreElements( ) ) {
      String value = (String)tokenizer.nextElement( );
      vList.add( value );
    }
    return( vList );
  }
}
